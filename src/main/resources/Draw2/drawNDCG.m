function drawNDCG(values)
%DRAWNDCG Draws NDCG@k as grouped bars: one row of VALUES per cut-off k,
%   one column per compared ranking algorithm. VALUES may be the text of a
%   MATLAB matrix, as the command line hands it on.
if nargin > 0 && ischar(values)
    values = str2num(values);
end
if nargin < 1 || isempty(values)
    error('No NDCG values to draw.');
end
figure;
bar(values);
title('NDCG@k');
xlabel('k');
ylabel('NDCG');
end
